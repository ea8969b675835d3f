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
 *         &lt;element ref="{http://hcs.generated.sn2.lanvivan}AclUser"/>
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
    "aclUser"
})
@XmlRootElement(name = "ResultList")
public class ResultList {

    // This holds one AclUser, not a list, despite the element name ResultList.
    @XmlElement(name = "AclUser", required = true)
    protected AclUser aclUser;

    /**
     * Gets the value of the aclUser property.
     * 
     * @return
     *     possible object is
     *     {@link AclUser }
     *     
     */
    public AclUser getAclUser() {
        return aclUser;
    }

    /**
     * Sets the value of the aclUser property.
     * 
     * @param value
     *     allowed object is
     *     {@link AclUser }
     *     
     */
    public void setAclUser(AclUser value) {
        this.aclUser = value;
    }

}
