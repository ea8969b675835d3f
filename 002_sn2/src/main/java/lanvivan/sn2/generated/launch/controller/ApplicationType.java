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
 *         &lt;element ref="{http://controller.launch.generated.sn2.lanvivan}display_IDs" minOccurs="0"/>
 *         &lt;element ref="{http://controller.launch.generated.sn2.lanvivan}relative_URL"/>
 *         &lt;element ref="{http://controller.launch.generated.sn2.lanvivan}application_menu"/>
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
    "displayIDs",
    "relativeURL",
    "applicationMenu"
})
@XmlRootElement(name = "application_type")
public class ApplicationType {

    // display_IDs is optional, so this field stays null when the element is absent. Callers must
    // check it before use.
    @XmlElement(name = "display_IDs")
    protected DisplayIDs displayIDs;
    // CollapsedStringAdapter trims the value and collapses inner whitespace on read, so " a  b "
    // becomes "a b".
    @XmlElement(name = "relative_URL", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String relativeURL;
    // This field is required and token-collapsed the same way as relativeURL. It is null if the
    // element is missing and nothing validated the document.
    @XmlElement(name = "application_menu", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String applicationMenu;
    // The attribute has no use="required" in the schema, so name may be null after unmarshalling.
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * displayIDsプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link DisplayIDs }
     *     
     */
    public DisplayIDs getDisplayIDs() {
        // This returns null when display_IDs was absent, which is different from an element that
        // is present but empty.
        return displayIDs;
    }

    /**
     * displayIDsプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link DisplayIDs }
     *     
     */
    public void setDisplayIDs(DisplayIDs value) {
        this.displayIDs = value;
    }

    /**
     * relativeURLプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRelativeURL() {
        return relativeURL;
    }

    /**
     * relativeURLプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRelativeURL(String value) {
        this.relativeURL = value;
    }

    /**
     * applicationMenuプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplicationMenu() {
        return applicationMenu;
    }

    /**
     * applicationMenuプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationMenu(String value) {
        this.applicationMenu = value;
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
