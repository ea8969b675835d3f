package lanvivan.sn2.generated.hcs;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="{http://hcs.generated.sn2.lanvivan}AclResourceGroup" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="description" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="email" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="fullName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="hssoToken" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dvmToken" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="loginID" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="timeToLive" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="builtIn" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "aclResourceGroup"
})
@XmlRootElement(name = "AclUser")
public class AclUser {

    // Each AclResourceGroup child maps to one list entry in the same order. The schema wants at
    // least one, but nothing here enforces that unless validation is on.
    @XmlElement(name = "AclResourceGroup", required = true)
    protected List<AclResourceGroup> aclResourceGroup;
    @XmlAttribute(name = "description", required = true)
    protected String description;
    @XmlAttribute(name = "email", required = true)
    protected String email;
    @XmlAttribute(name = "fullName", required = true)
    protected String fullName;
    // Held as plain text in the object, and written back out as an attribute whenever this object
    // is marshalled.
    @XmlAttribute(name = "hssoToken", required = true)
    protected String hssoToken;
    // Handled the same way as hssoToken: plain text that goes back out on marshalling.
    @XmlAttribute(name = "dvmToken", required = true)
    protected String dvmToken;
    @XmlAttribute(name = "loginID", required = true)
    protected String loginID;
    // Unbounded xs:integer; the unit is not given in this code.
    @XmlAttribute(name = "timeToLive", required = true)
    protected BigInteger timeToLive;
    // xs:integer flag held as BigInteger. It may be null if the attribute was missing and
    // validation was off.
    @XmlAttribute(name = "builtIn", required = true)
    protected BigInteger builtIn;

    /**
     * Gets the value of the aclResourceGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the aclResourceGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAclResourceGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AclResourceGroup }
     * 
     * 
     */
    public List<AclResourceGroup> getAclResourceGroup() {
        // Created on first access, so a user that was never read or filled in code marshals with
        // no AclResourceGroup children.
        if (aclResourceGroup == null) {
            aclResourceGroup = new ArrayList<AclResourceGroup>();
        }
        // This is the live list: changes made to it show up in the marshalled output.
        return this.aclResourceGroup;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Gets the value of the fullName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * Sets the value of the fullName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullName(String value) {
        this.fullName = value;
    }

    /**
     * Gets the value of the hssoToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHssoToken() {
        return hssoToken;
    }

    /**
     * Sets the value of the hssoToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHssoToken(String value) {
        this.hssoToken = value;
    }

    /**
     * Gets the value of the dvmToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDvmToken() {
        return dvmToken;
    }

    /**
     * Sets the value of the dvmToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDvmToken(String value) {
        this.dvmToken = value;
    }

    /**
     * Gets the value of the loginID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLoginID() {
        return loginID;
    }

    /**
     * Sets the value of the loginID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLoginID(String value) {
        this.loginID = value;
    }

    /**
     * Gets the value of the timeToLive property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTimeToLive() {
        return timeToLive;
    }

    /**
     * Sets the value of the timeToLive property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTimeToLive(BigInteger value) {
        this.timeToLive = value;
    }

    /**
     * Gets the value of the builtIn property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getBuiltIn() {
        return builtIn;
    }

    /**
     * Sets the value of the builtIn property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setBuiltIn(BigInteger value) {
        this.builtIn = value;
    }

}
