/*
 * Carries one instance's descriptive attributes, mostly Strings plus one Integer and one Date, and
 * binds them to XML as the type "instance". It only stores what callers set and returns it, with
 * no parsing, validation or links between fields, so values such as state or instanceType stay
 * exactly the text given. Every property follows the same pattern of private field, annotated
 * getter and unchecked setter.
 */
package com.ralvarex.aws.domain;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB leaves out null properties when marshalling by default, so an attribute that was never set
 * produces no element at all rather than an empty one.
 */
@XmlType(name="instance", namespace="http://api.sample-domain.example")
public class Instance implements Serializable {
	
	/**
	 * Tags are held in one String, so several tags have to be flattened into a single value by
	 * whoever sets it; this class never splits or joins them.
	 */
	private String _tags;
    private String _instanceId;
    private String _imageId;
    /**
     * State is free text: no enumeration limits what the setter accepts, and nothing updates
     * stateTransitionReason when state changes.
     */
    private String _state;
    private String _privateDnsName;
    private String _publicDnsName;
    private String _stateTransitionReason;
    private String _keyName;
    /**
     * The only numeric field is an Integer, so it can stay null when unknown instead of defaulting
     * to 0 as a primitive int would.
     */
    private Integer _amiLaunchIndex;
    private String _instanceType;
    /**
     * The launch Date is stored by reference, so mutating the Date returned by getLaunchTime
     * alters this object's value as well.
     */
    private Date _launchTime;
    private String _kernelId;
    private String _ramdiskId;
    private String _platform;
    private String _subnetId;
    private String _vpcId;
    /**
     * Addresses are plain Strings with no format check, so IPv4 or IPv6 text, an empty string or
     * null are all accepted.
     */
    private String _privateIpAddress;
    private String _publicIpAddress;
    private String _architecture;
    private String _rootDeviceType;
    private String _rootDeviceName;
    private String _virtualizationType;
    private String _instanceLifecycle;
    private String _spotInstanceRequestId;
    private String _clientToken;
    
    /**
     * The annotations sit on the getters, so the getter name, not the field name, defines each XML
     * property, and the setter must keep the matching name for the value to be filled in when
     * unmarshalling.
     */
    @XmlElement(name="tags", namespace="")
	public String getTags() {
		return _tags;
	}

	public void setTags(String tags) {
		this._tags = tags;
	}

    @XmlElement(name="instanceId", namespace="")
	public String getInstanceId() {
		return _instanceId;
	}

	public void setInstanceId(String instanceId) {
		this._instanceId = instanceId;
	}

	@XmlElement(name="imageId", namespace="")
	public String getImageId() {
		return _imageId;
	}

	public void setImageId(String imageId) {
		this._imageId = imageId;
	}

	@XmlElement(name="state", namespace="")
	public String getState() {
		return _state;
	}

	public void setState(String state) {
		this._state = state;
	}

	@XmlElement(name="privateDnsName", namespace="")
	public String getPrivateDnsName() {
		return _privateDnsName;
	}

	public void setPrivateDnsName(String privateDnsName) {
		this._privateDnsName = privateDnsName;
	}

	@XmlElement(name="publicDnsName", namespace="")
	public String getPublicDnsName() {
		return _publicDnsName;
	}

	public void setPublicDnsName(String publicDnsName) {
		this._publicDnsName = publicDnsName;
	}

	@XmlElement(name="stateTransitionReason", namespace="")
	public String getStateTransitionReason() {
		return _stateTransitionReason;
	}

	public void setStateTransitionReason(String stateTransitionReason) {
		this._stateTransitionReason = stateTransitionReason;
	}

	@XmlElement(name="keyName", namespace="")
	public String getKeyName() {
		return _keyName;
	}

	public void setKeyName(String keyName) {
		this._keyName = keyName;
	}

	@XmlElement(name="amiLaunchIndex", namespace="")
	public Integer getAmiLaunchIndex() {
		return _amiLaunchIndex;
	}

	public void setAmiLaunchIndex(Integer amiLaunchIndex) {
		this._amiLaunchIndex = amiLaunchIndex;
	}

	@XmlElement(name="instanceType", namespace="")
	public String getInstanceType() {
		return _instanceType;
	}

	public void setInstanceType(String instanceType) {
		this._instanceType = instanceType;
	}

	@XmlElement(name="launchTime", namespace="")
	public Date getLaunchTime() {
		return _launchTime;
	}

	public void setLaunchTime(Date launchTime) {
		this._launchTime = launchTime;
	}

	@XmlElement(name="kernelId", namespace="")
	public String getKernelId() {
		return _kernelId;
	}

	public void setKernelId(String kernelId) {
		this._kernelId = kernelId;
	}

	@XmlElement(name="ramdiskId", namespace="")
	public String getRamdiskId() {
		return _ramdiskId;
	}

	public void setRamdiskId(String ramdiskId) {
		this._ramdiskId = ramdiskId;
	}

	@XmlElement(name="platform", namespace="")
	public String getPlatform() {
		return _platform;
	}

	public void setPlatform(String platform) {
		this._platform = platform;
	}

	@XmlElement(name="subnetId", namespace="")
	public String getSubnetId() {
		return _subnetId;
	}

	public void setSubnetId(String subnetId) {
		this._subnetId = subnetId;
	}

	@XmlElement(name="vpcId", namespace="")
	public String getVpcId() {
		return _vpcId;
	}

	public void setVpcId(String vpcId) {
		this._vpcId = vpcId;
	}

	@XmlElement(name="privateIpAddress", namespace="")
	public String getPrivateIpAddress() {
		return _privateIpAddress;
	}

	public void setPrivateIpAddress(String privateIpAddress) {
		this._privateIpAddress = privateIpAddress;
	}

	@XmlElement(name="publicIpAddress", namespace="")
	public String getPublicIpAddress() {
		return _publicIpAddress;
	}

	public void setPublicIpAddress(String publicIpAddress) {
		this._publicIpAddress = publicIpAddress;
	}

	@XmlElement(name="architecture", namespace="")
	public String getArchitecture() {
		return _architecture;
	}

	public void setArchitecture(String architecture) {
		this._architecture = architecture;
	}

	@XmlElement(name="rootDeviceType", namespace="")
	public String getRootDeviceType() {
		return _rootDeviceType;
	}

	public void setRootDeviceType(String rootDeviceType) {
		this._rootDeviceType = rootDeviceType;
	}

	@XmlElement(name="rootDeviceName", namespace="")
	public String getRootDeviceName() {
		return _rootDeviceName;
	}

	public void setRootDeviceName(String rootDeviceName) {
		this._rootDeviceName = rootDeviceName;
	}

	@XmlElement(name="virtualizationType", namespace="")
	public String getVirtualizationType() {
		return _virtualizationType;
	}

	public void setVirtualizationType(String virtualizationType) {
		this._virtualizationType = virtualizationType;
	}

	@XmlElement(name="instanceLifecycle", namespace="")
	public String getInstanceLifecycle() {
		return _instanceLifecycle;
	}

	public void setInstanceLifecycle(String instanceLifecycle) {
		this._instanceLifecycle = instanceLifecycle;
	}

	@XmlElement(name="spotInstanceRequestId", namespace="")
	public String getSpotInstanceRequestId() {
		return _spotInstanceRequestId;
	}

	public void setSpotInstanceRequestId(String spotInstanceRequestId) {
		this._spotInstanceRequestId = spotInstanceRequestId;
	}

	/**
	 * Like every other property, this setter overwrites the previous value with no check.
	 */
	@XmlElement(name="clientToken", namespace="")
	public String getClientToken() {
		return _clientToken;
	}

	public void setClientToken(String clientToken) {
		this._clientToken = clientToken;
	}
}
