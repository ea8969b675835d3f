/*
 * Carries the namespace and data of one application-specific item as two mutable strings with
 * plain getters and setters; neither value is checked, and both stay null until set.
 */
package lanvivan.sn2.kms.kmip.client.info.common;

/**
 * KMIP Application Specific Information: an application namespace and its data.
 */
public class ApplicationSpecificInfo {

	private String applicationNamespace;
	private String applicationData;

	public String getApplicationNamespace() {
		return applicationNamespace;
	}

	public void setApplicationNamespace(String applicationNamespace) {
		this.applicationNamespace = applicationNamespace;
	}

	public String getApplicationData() {
		return applicationData;
	}

	public void setApplicationData(String applicationData) {
		this.applicationData = applicationData;
	}
}
