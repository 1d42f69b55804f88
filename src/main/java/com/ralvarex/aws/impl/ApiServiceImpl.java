/*
 * Publishes EC2 instance operations both as a SOAP endpoint and under the REST path /aws. Start,
 * stop and terminate pass the instance id straight to AwsUtil. Lookups take SDK Instance objects
 * from AwsUtil and turn them into the service's own Instance type through copyInstance, so callers
 * receive plain values rather than SDK types. Usage queries go to AwsMonitor with the date strings
 * as received.
 */
package com.ralvarex.aws.impl;

import com.amazonaws.services.ec2.model.Tag;
import com.ralvarex.aws.api.ApiService;
import com.ralvarex.aws.domain.Instance;
import com.ralvarex.aws.domain.InstanceHistory;
import com.ralvarex.aws.exception.AwsException;
import com.ralvarex.aws.util.AwsMonitor;
import com.ralvarex.aws.util.AwsUtil;

import java.util.ArrayList;
import java.util.Collection;

import javax.jws.WebService;
import javax.ws.rs.Path;

@WebService(endpointInterface = "com.ralvarex.aws.api.ApiService")
@Path("/aws")
public class ApiServiceImpl implements ApiService {

	@Override
	public void terminateInstance(String instanceId) throws AwsException {
		AwsUtil.terminateInstance(instanceId);
	}

	@Override
	public void stopInstance(String instanceId) throws AwsException {
		AwsUtil.stopInstance(instanceId);
	}

	@Override
	public void startInstance(String instanceId) throws AwsException {
		AwsUtil.startInstance(instanceId);
	}

	@Override
	public Instance getInstance(String instanceId) throws AwsException {
		return copyInstance(AwsUtil.getInstance(instanceId));
	}

	/**
	 * Copies each field one by one; the state is kept as its name string, and the tag list is
	 * flattened into one text field.
	 */
	private Instance copyInstance(com.amazonaws.services.ec2.model.Instance org) {
		Instance myInstance = new Instance();
		myInstance.setInstanceId(org.getInstanceId());
		myInstance.setState(org.getState().getName());
		myInstance.setImageId(org.getImageId());
		myInstance.setPrivateDnsName(org.getPrivateDnsName());
		myInstance.setPublicDnsName(org.getPublicDnsName());
		myInstance.setStateTransitionReason(org.getStateTransitionReason());
		myInstance.setKeyName(org.getKeyName());
		myInstance.setAmiLaunchIndex(org.getAmiLaunchIndex());
		myInstance.setInstanceType(org.getInstanceType());
		myInstance.setLaunchTime(org.getLaunchTime());
		myInstance.setKernelId(org.getKernelId());
		myInstance.setRamdiskId(org.getRamdiskId());
		myInstance.setPlatform(org.getPlatform());
		myInstance.setSubnetId(org.getSubnetId());
		myInstance.setPublicIpAddress(org.getPublicIpAddress());
		// Tags Name=web and env=prod become "Name=web, env=prod"; an instance with no tags gets an
		// empty string.
		StringBuilder sb = new StringBuilder();
		for (Tag tag : org.getTags()) {
			// The separator is added only before the second and later tags, so the text never
			// starts with a comma.
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(tag.getKey() + "=" + tag.getValue());
		}
		myInstance.setTags(sb.toString());
		return myInstance;
	}

	@Override
	public Collection<Instance> getAllInstances() throws AwsException {
		Collection<Instance> instances = new ArrayList<Instance>();
		// Each SDK instance is converted in the order AwsUtil returns them.
		for (com.amazonaws.services.ec2.model.Instance i : AwsUtil.getAllInstances()) {
			instances.add(copyInstance(i));
		}
		return instances;
	}

	@Override
	public Collection<InstanceHistory> usage(String startDate, String endDate) {
		// No parsing happens here; the date strings reach AwsMonitor unchanged.
		return AwsMonitor.usage(startDate, endDate);
	}
}
