package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Javaクラス : anonymous complex type</p>
 * 
 * <p>スキーマ・フラグメントを参照して、このクラスに含まれる予期されるコンテンツを指定します。</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="messageid" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="result" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *       &lt;attribute name="resultsource" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *       &lt;attribute name="status" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="messageJa" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="messageEn" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="measureJa" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="measureEn" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "EchoCommand")
public class EchoCommand {

    /**
     * anySimpleType is mapped to String, so the value is taken as raw text with no type checking.
     */
    @XmlAttribute(name = "messageid", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String messageid;
    /**
     * All nine attributes are marked required, but none is checked at runtime. Any of them may be
     * null after an unvalidated unmarshal.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;
    /**
     * result is kept as untyped text. Comparing it as a number or enum is left to the caller.
     */
    @XmlAttribute(name = "result", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String result;
    /**
     * resultsource is also raw anySimpleType text.
     */
    @XmlAttribute(name = "resultsource", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String resultsource;
    /**
     * status is a plain string, and no set of allowed values is enforced here.
     */
    @XmlAttribute(name = "status", required = true)
    protected String status;
    /**
     * The Japanese and English texts are stored separately. The Ja/En pairs carry the same field
     * in two languages.
     */
    @XmlAttribute(name = "messageJa", required = true)
    protected String messageJa;
    @XmlAttribute(name = "messageEn", required = true)
    protected String messageEn;
    /**
     * measureJa is the Japanese counterpart of measureEn.
     */
    @XmlAttribute(name = "measureJa", required = true)
    protected String measureJa;
    @XmlAttribute(name = "measureEn", required = true)
    protected String measureEn;

    /**
     * messageidプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessageid() {
        return messageid;
    }

    /**
     * messageidプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessageid(String value) {
        this.messageid = value;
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

    /**
     * resultプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResult() {
        return result;
    }

    /**
     * resultプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResult(String value) {
        this.result = value;
    }

    /**
     * resultsourceプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResultsource() {
        return resultsource;
    }

    /**
     * resultsourceプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResultsource(String value) {
        this.resultsource = value;
    }

    /**
     * statusプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatus() {
        return status;
    }

    /**
     * statusプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * messageJaプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessageJa() {
        return messageJa;
    }

    /**
     * messageJaプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessageJa(String value) {
        this.messageJa = value;
    }

    /**
     * messageEnプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessageEn() {
        return messageEn;
    }

    /**
     * messageEnプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessageEn(String value) {
        this.messageEn = value;
    }

    /**
     * measureJaプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMeasureJa() {
        return measureJa;
    }

    /**
     * measureJaプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMeasureJa(String value) {
        this.measureJa = value;
    }

    /**
     * measureEnプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMeasureEn() {
        return measureEn;
    }

    /**
     * measureEnプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMeasureEn(String value) {
        this.measureEn = value;
    }

}
