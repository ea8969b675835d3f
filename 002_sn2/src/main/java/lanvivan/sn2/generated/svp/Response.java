/*
 * Binds the Response element, pairing an EchoCommand with the ResultList of returned data. Here
 * required only shapes a generated schema. Unmarshalling without schema validation does not reject
 * a missing child, and the field is left null.
 */
package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "echoCommand",
    "resultList"
})
@XmlRootElement(name = "Response")
public class Response {

    @XmlElement(name = "EchoCommand", required = true)
    protected EchoCommand echoCommand;
    @XmlElement(name = "ResultList", required = true)
    protected ResultList resultList;

    public EchoCommand getEchoCommand() {
        return echoCommand;
    }

    public void setEchoCommand(EchoCommand value) {
        this.echoCommand = value;
    }

    public ResultList getResultList() {
        return resultList;
    }

    public void setResultList(ResultList value) {
        this.resultList = value;
    }

}
