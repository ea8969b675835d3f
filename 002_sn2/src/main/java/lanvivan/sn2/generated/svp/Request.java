/*
 * Holds the Request element's connection settings as JAXB-bound fields with plain accessors: IP,
 * Port, ReadTimeout and Auth_Key, written in that order.
 */
package lanvivan.sn2.generated.svp;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ip",
    "port",
    "readTimeout",
    "authKey"
})
@XmlRootElement(name = "Request")
public class Request {

    @XmlElement(name = "IP", required = true)
    protected String ip;
    @XmlElement(name = "Port", required = true)
    protected BigInteger port;
    @XmlElement(name = "ReadTimeout", required = true)
    protected BigInteger readTimeout;
    // The XML name Auth_Key differs from the Java field name, and JAXB reads and writes the
    // annotated name.
    @XmlElement(name = "Auth_Key", required = true)
    protected String authKey;

    public String getIP() {
        return ip;
    }

    public void setIP(String value) {
        this.ip = value;
    }

    public BigInteger getPort() {
        return port;
    }

    public void setPort(BigInteger value) {
        this.port = value;
    }

    public BigInteger getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(BigInteger value) {
        this.readTimeout = value;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String value) {
        this.authKey = value;
    }

}
