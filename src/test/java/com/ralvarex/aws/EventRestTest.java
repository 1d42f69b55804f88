/*
 * Exercises the event endpoints under /rest/event. Each test makes its own event through create,
 * which also checks the shape of the create response, and then reads that event back. Events
 * persist in the shared application across tests, so the tests look for their own id instead of
 * counting entries.
 */
package com.ralvarex.aws;

import static com.ralvarex.aws.RunningApp.http;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/** Jobs 7 to 11: the events through REST, /api/rest/event. */
public class EventRestTest {

    /**
     * The body carries only a title and a location, and the store assigns the id that the response
     * returns.
     */
    private static int create(String title) throws Exception {
        RunningApp.Response r = http("POST", "/rest/event", "{\"title\":\"" + title + "\",\"location\":\"office\"}");
        assertEquals(200, r.status);
        assertEquals(title, r.json().get("data").get("title").asText());
        assertTrue(r.json().get("success").asBoolean());
        return r.json().get("id").asInt();
    }

    @Test
    public void createGivesEachEventItsStoredId() throws Exception {
        int first = create("create one");
        int second = create("create two");
        assertNotEquals(first, second);
        assertEquals("create two", http("GET", "/rest/event/" + second, null).json().get("title").asText());
    }

    @Test
    public void listShowsEveryStoredEvent() throws Exception {
        int id = create("listed");
        JsonNode all = http("GET", "/rest/event/all", null).json();
        assertTrue(all.get("success").asBoolean());
        JsonNode data = all.get("data");
        boolean found = false;
        for (JsonNode event : data) {
            // The |= keeps found true once any entry matches both the id and the title. The list
            // also holds events from other tests.
            found |= event.get("id").asInt() == id && event.get("title").asText().equals("listed");
        }
        // The data is the failure message, so a failed run shows what was listed.
        assertTrue(data.toString(), found);
    }

    @Test
    public void findReturnsTheEvent() throws Exception {
        int id = create("found");
        JsonNode event = http("GET", "/rest/event/" + id, null).json();
        assertEquals(id, event.get("id").asInt());
        assertEquals("office", event.get("location").asText());
    }

    @Test
    public void updateChangesTheStoredEvent() throws Exception {
        int id = create("before");
        RunningApp.Response r = http("PUT", "/rest/event/" + id, "{\"id\":" + id + ",\"title\":\"after\"}");
        assertEquals("Event updated", r.json().get("message").asText());
        assertEquals("after", http("GET", "/rest/event/" + id, null).json().get("title").asText());

        // the path names the event when the body carries no id
        r = http("PUT", "/rest/event/" + id, "{\"title\":\"path id\"}");
        assertEquals(id, r.json().get("id").asInt());
        assertEquals("path id", http("GET", "/rest/event/" + id, null).json().get("title").asText());
    }

    @Test
    public void deleteRemovesTheEvent() throws Exception {
        int id = create("deleted");
        assertEquals("Event deleted", http("DELETE", "/rest/event/" + id, null).json().get("message").asText());
        // Reading a deleted event is expected to answer 204 with no body, not 404.
        assertEquals(204, http("GET", "/rest/event/" + id, null).status);
    }
}
