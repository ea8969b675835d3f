package lanvivan.sn2.generated.hcs;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
 *         &lt;element ref="{http://hcs.generated.sn2.lanvivan}AclPermission" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *       &lt;attribute name="description" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *       &lt;attribute name="deviceNumber" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="deviceType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="hidden" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="kind" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="strgRsgId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "aclPermission"
})
@XmlRootElement(name = "AclResourceGroup")
public class AclResourceGroup {

    // The schema gives maxOccurs unbounded, so each AclPermission child becomes one list entry in
    // document order. The field stays null until the getter or JAXB fills it.
    @XmlElement(name = "AclPermission", required = true)
    protected List<AclPermission> aclPermission;
    // Typed anySimpleType in the schema, so any lexical value is kept as a plain string with no
    // checking.
    @XmlAttribute(name = "name", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String name;
    @XmlAttribute(name = "description", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String description;
    @XmlAttribute(name = "deviceNumber", required = true)
    protected String deviceNumber;
    @XmlAttribute(name = "deviceType", required = true)
    protected String deviceType;
    // Held as BigInteger because xs:integer has no size bound, so the attribute must be a whole
    // number. Text that does not parse as an integer is not kept as-is.
    @XmlAttribute(name = "hidden", required = true)
    protected BigInteger hidden;
    // Same integer binding as hidden. The meaning of each number is not set out here, so compare
    // with BigInteger.equals rather than with ==.
    @XmlAttribute(name = "kind", required = true)
    protected BigInteger kind;
    // Kept as an opaque string, so values are compared as text, not as numbers.
    @XmlAttribute(name = "strgRsgId", required = true)
    protected String strgRsgId;

    /**
     * Gets the value of the aclPermission property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the aclPermission property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAclPermission().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AclPermission }
     * 
     * 
     */
    public List<AclPermission> getAclPermission() {
        // Lazy creation means a group built in code that never calls this getter holds a null
        // list. JAXB then writes no AclPermission children, although the schema wants at least
        // one.
        if (aclPermission == null) {
            aclPermission = new ArrayList<AclPermission>();
        }
        // The live list itself is returned, so callers add to or remove from it in place. There is
        // no setter to swap it.
        return this.aclPermission;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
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
     * Gets the value of the deviceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Sets the value of the deviceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceNumber(String value) {
        this.deviceNumber = value;
    }

    /**
     * Gets the value of the deviceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Sets the value of the deviceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceType(String value) {
        this.deviceType = value;
    }

    /**
     * Gets the value of the hidden property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getHidden() {
        return hidden;
    }

    /**
     * Sets the value of the hidden property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setHidden(BigInteger value) {
        this.hidden = value;
    }

    /**
     * Gets the value of the kind property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getKind() {
        return kind;
    }

    /**
     * Sets the value of the kind property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setKind(BigInteger value) {
        this.kind = value;
    }

    /**
     * Gets the value of the strgRsgId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStrgRsgId() {
        return strgRsgId;
    }

    /**
     * Sets the value of the strgRsgId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStrgRsgId(String value) {
        this.strgRsgId = value;
    }

}
