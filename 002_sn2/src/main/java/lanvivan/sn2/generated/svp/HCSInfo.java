package lanvivan.sn2.generated.svp;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 *       &lt;sequence>
 *         &lt;element name="IP" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Port" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="ReadTimeout" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="Auth_Key" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "ip",
    "port",
    "readTimeout",
    "authKey"
})
@XmlRootElement(name = "HCSInfo")
public class HCSInfo {

    // xs:string is not collapsed, so surrounding whitespace in IP is kept as it was read.
    @XmlElement(name = "IP", required = true)
    protected String ip;
    // xs:integer maps to BigInteger, which has no range limit. A port value beyond 65535 still
    // unmarshals without error.
    @XmlElement(name = "Port", required = true)
    protected BigInteger port;
    // This is also unbounded, and no unit is stated. Converting it with intValue() silently wraps
    // values above Integer.MAX_VALUE.
    @XmlElement(name = "ReadTimeout", required = true)
    protected BigInteger readTimeout;
    // Auth_Key is a plain untrimmed string. It is marshalled in clear text along with the other
    // fields.
    @XmlElement(name = "Auth_Key", required = true)
    protected String authKey;

    /**
     * ipプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIP() {
        // The getter is named getIP while the field is ip. JAXB reads the field directly, so the
        // accessor name does not affect binding.
        return ip;
    }

    /**
     * ipプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIP(String value) {
        this.ip = value;
    }

    /**
     * portプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPort() {
        return port;
    }

    /**
     * portプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPort(BigInteger value) {
        this.port = value;
    }

    /**
     * readTimeoutプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getReadTimeout() {
        return readTimeout;
    }

    /**
     * readTimeoutプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setReadTimeout(BigInteger value) {
        this.readTimeout = value;
    }

    /**
     * authKeyプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthKey() {
        return authKey;
    }

    /**
     * authKeyプロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthKey(String value) {
        this.authKey = value;
    }

}
