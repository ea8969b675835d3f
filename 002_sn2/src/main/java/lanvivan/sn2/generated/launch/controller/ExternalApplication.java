package lanvivan.sn2.generated.launch.controller;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Javaクラス : anonymous complex type</p>
 * 
 * <p>スキーマ・フラグメントを参照して、このクラスに含まれる予期されるコンテンツを指定します。</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://controller.launch.generated.sn2.lanvivan}application_type_link" minOccurs="0"/>
 *         &lt;element ref="{http://controller.launch.generated.sn2.lanvivan}base_URL"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "applicationTypeLink",
    "baseURL"
})
@XmlRootElement(name = "external_application")
public class ExternalApplication {

    // This element is optional, so the field is null when the link is absent.
    @XmlElement(name = "application_type_link")
    protected ApplicationTypeLink applicationTypeLink;
    // base_URL is required. The adapter collapses whitespace, so "  x  " becomes "x".
    @XmlElement(name = "base_URL", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String baseURL;
    // The attribute is optional in the schema, so the field may be null.
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * applicationTypeLinkプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link ApplicationTypeLink }
     *     
     */
    public ApplicationTypeLink getApplicationTypeLink() {
        // This may return null. ApplicationTypeLink has no other factory path than ObjectFactory
        // or direct construction.
        return applicationTypeLink;
    }

    /**
     * applicationTypeLinkプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link ApplicationTypeLink }
     *     
     */
    public void setApplicationTypeLink(ApplicationTypeLink value) {
        this.applicationTypeLink = value;
    }

    /**
     * baseURLプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaseURL() {
        // This holds the collapsed token form of base_URL. It is null only if the element was
        // missing and validation was skipped.
        return baseURL;
    }

    /**
     * baseURLプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaseURL(String value) {
        this.baseURL = value;
    }

    /**
     * nameプロパティの値を取得します。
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
     * nameプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
