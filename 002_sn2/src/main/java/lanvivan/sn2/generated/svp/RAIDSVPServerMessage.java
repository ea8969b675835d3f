/*
 * Maps the root RAIDSVPServerMessage XML element to a JAXB object tree with three child parts:
 * APIInfo, the Request carrying connection settings and the Response carrying results. JAXB reads
 * and fills the fields directly, and other code reaches each part through the plain getters and
 * setters.
 */
package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the protected fields rather than the accessors, and propOrder fixes
 * the order in which the children are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "apiInfo",
    "request",
    "response"
})
@XmlRootElement(name = "RAIDSVPServerMessage")
public class RAIDSVPServerMessage {

    @XmlElement(name = "APIInfo", required = true)
    protected APIInfo apiInfo;
    @XmlElement(name = "Request", required = true)
    protected Request request;
    @XmlElement(name = "Response", required = true)
    protected Response response;

    public APIInfo getAPIInfo() {
        return apiInfo;
    }

    public void setAPIInfo(APIInfo value) {
        this.apiInfo = value;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request value) {
        this.request = value;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response value) {
        this.response = value;
    }

}
