package lanvivan.sn2.generated.hcs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *       &lt;attribute name="option" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="target" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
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
@XmlRootElement(name = "Get")
public class Get {

    // Exactly one AclUser child; a second one in the input would not fit this single field.
    @XmlElement(name = "AclUser", required = true)
    protected AclUser aclUser;
    // Both attributes are plain strings with no allowed-value list in the schema.
    @XmlAttribute(name = "option", required = true)
    protected String option;
    @XmlAttribute(name = "target", required = true)
    protected String target;

    /**
     * Gets the value of the aclUser property.
     * 
     * @return
     *     possible object is
     *     {@link AclUser }
     *     
     */
    public AclUser getAclUser() {
        // Null if the child is absent and the document was not validated.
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

    /**
     * Gets the value of the option property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOption() {
        return option;
    }

    /**
     * Sets the value of the option property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOption(String value) {
        this.option = value;
    }

    /**
     * Gets the value of the target property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTarget(String value) {
        this.target = value;
    }

}
