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
 *         &lt;element ref="{http://hcs.generated.sn2.lanvivan}EchoCommand"/>
 *         &lt;element ref="{http://hcs.generated.sn2.lanvivan}ResultList"/>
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
    "echoCommand",
    "resultList"
})
@XmlRootElement(name = "Response")
public class Response {

    // Order follows propOrder: EchoCommand first, then ResultList.
    @XmlElement(name = "EchoCommand", required = true)
    protected EchoCommand echoCommand;
    @XmlElement(name = "ResultList", required = true)
    protected ResultList resultList;

    /**
     * Gets the value of the echoCommand property.
     * 
     * @return
     *     possible object is
     *     {@link EchoCommand }
     *     
     */
    public EchoCommand getEchoCommand() {
        return echoCommand;
    }

    /**
     * Sets the value of the echoCommand property.
     * 
     * @param value
     *     allowed object is
     *     {@link EchoCommand }
     *     
     */
    public void setEchoCommand(EchoCommand value) {
        this.echoCommand = value;
    }

    /**
     * Gets the value of the resultList property.
     * 
     * @return
     *     possible object is
     *     {@link ResultList }
     *     
     */
    public ResultList getResultList() {
        // Null when the response carried no ResultList and was not validated.
        return resultList;
    }

    /**
     * Sets the value of the resultList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultList }
     *     
     */
    public void setResultList(ResultList value) {
        this.resultList = value;
    }

}
