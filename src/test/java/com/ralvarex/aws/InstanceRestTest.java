/*
 * Checks the instance endpoints under /rest/aws against the instances RunningApp gives Ec2Stub.
 * Each test that changes state uses its own instance (i-start, i-stop, i-term), so the tests pass
 * in any order. BackgroundJobsTest also uses the state helper.
 */
package com.ralvarex.aws;

import static com.ralvarex.aws.RunningApp.http;
import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Jobs 1 to 5: the instances through REST, /api/rest/aws, against the EC2 stand-in. */
public class InstanceRestTest {

    /**
     * Returns the state name of one instance, such as "running". It fails if the response has no
     * state field.
     */
    static String state(String id) throws Exception {
        return http("GET", "/rest/aws/instance/" + id, null).json().get("state").asText();
    }

    @Test
    public void listCopiesEveryInstanceWithItsTagsJoined() throws Exception {
        // The listing is keyed by id, so the checks do not depend on its order.
        Map<String, JsonNode> byId = new HashMap<String, JsonNode>();
        for (JsonNode instance : http("GET", "/rest/aws/instances", null).json()) {
            byId.put(instance.get("instanceId").asText(), instance);
        }
        // Ec2Stub's tag.Name=web and tag.env=prod are expected to come back joined as "Name=web,
        // env=prod". An instance with no tags, like i-list2, gives an empty string.
        assertEquals("Name=web, env=prod", byId.get("i-list1").get("tags").asText());
        assertEquals("list1.internal", byId.get("i-list1").get("privateDnsName").asText());
        assertEquals("stopped", byId.get("i-list2").get("state").asText());
        assertEquals("", byId.get("i-list2").get("tags").asText());
    }

    @Test
    public void getReturnsOneInstance() throws Exception {
        JsonNode instance = http("GET", "/rest/aws/instance/i-list1", null).json();
        assertEquals("i-list1", instance.get("instanceId").asText());
        assertEquals("ami-1", instance.get("imageId").asText());
        assertEquals("running", instance.get("state").asText());
    }

    @Test
    public void startRunsAStoppedInstance() throws Exception {
        // 204 means the start answers with no body. The effect is checked through a separate read.
        assertEquals(204, http("POST", "/rest/aws/start/i-start", null).status);
        assertEquals("running", state("i-start"));
    }

    @Test
    public void stopStopsARunningInstance() throws Exception {
        assertEquals(204, http("POST", "/rest/aws/stop/i-stop", null).status);
        assertEquals("stopped", state("i-stop"));
    }

    @Test
    public void terminateEndsTheInstance() throws Exception {
        assertEquals(204, http("POST", "/rest/aws/terminate/i-term", null).status);
        assertEquals("terminated", state("i-term"));
    }
}
