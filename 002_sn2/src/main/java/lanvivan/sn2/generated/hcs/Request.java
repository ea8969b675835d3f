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
 *         &lt;element ref="{http://hcs.generated.sn2.lanvivan}SecurityAdmin"/>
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
    "securityAdmin"
})
@XmlRootElement(name = "Request")
public class Request {

    // The only child of Request. A Request that was never given one marshals as an empty element.
    @XmlElement(name = "SecurityAdmin", required = true)
    protected SecurityAdmin securityAdmin;

    /**
     * Gets the value of the securityAdmin property.
     * 
     * @return
     *     possible object is
     *     {@link SecurityAdmin }
     *     
     */
    public SecurityAdmin getSecurityAdmin() {
        return securityAdmin;
    }

    /**
     * Sets the value of the securityAdmin property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecurityAdmin }
     *     
     */
    public void setSecurityAdmin(SecurityAdmin value) {
        this.securityAdmin = value;
    }

}
