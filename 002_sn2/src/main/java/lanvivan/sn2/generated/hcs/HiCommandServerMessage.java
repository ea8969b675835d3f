package lanvivan.sn2.generated.hcs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://hcs.generated.sn2.lanvivan}APIInfo"/>
 *         &lt;element ref="{http://hcs.generated.sn2.lanvivan}Request"/>
 *         &lt;element ref="{http://hcs.generated.sn2.lanvivan}Response"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "apiInfo",
    "request",
    "response"
})
@XmlRootElement(name = "HiCommandServerMessage")
public class HiCommandServerMessage {

    // The schema sequence is APIInfo, then Request, then Response. The propOrder on the class
    // fixes that order on output, so it must keep step with the schema.
    @XmlElement(name = "APIInfo", required = true)
    protected APIInfo apiInfo;
    @XmlElement(name = "Request", required = true)
    protected Request request;
    @XmlElement(name = "Response", required = true)
    protected Response response;

    /**
     * Gets the value of the apiInfo property.
     * 
     * @return
     *     possible object is
     *     {@link APIInfo }
     *     
     */
    public APIInfo getAPIInfo() {
        // The accessor is named getAPIInfo, not getApiInfo, and the field binding is FIELD access.
        // Because of that, renaming the accessor does not affect the XML.
        return apiInfo;
    }

    /**
     * Sets the value of the apiInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link APIInfo }
     *     
     */
    public void setAPIInfo(APIInfo value) {
        this.apiInfo = value;
    }

    /**
     * Gets the value of the request property.
     * 
     * @return
     *     possible object is
     *     {@link Request }
     *     
     */
    public Request getRequest() {
        return request;
    }

    /**
     * Sets the value of the request property.
     * 
     * @param value
     *     allowed object is
     *     {@link Request }
     *     
     */
    public void setRequest(Request value) {
        this.request = value;
    }

    /**
     * Gets the value of the response property.
     * 
     * @return
     *     possible object is
     *     {@link Response }
     *     
     */
    public Response getResponse() {
        return response;
    }

    /**
     * Sets the value of the response property.
     * 
     * @param value
     *     allowed object is
     *     {@link Response }
     *     
     */
    public void setResponse(Response value) {
        this.response = value;
    }

}
