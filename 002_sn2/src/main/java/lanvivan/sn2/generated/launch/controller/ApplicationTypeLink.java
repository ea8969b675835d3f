package lanvivan.sn2.generated.launch.controller;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Link from an external application to its application type: the name of an application_type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "application_type_link")
public class ApplicationTypeLink {

    // Optional in the schema, so the field may be null after unmarshalling.
    @XmlAttribute(name = "name")
    protected String name;

    public String getName() {
        return name;
    }

    /**
     * Setting null leaves the attribute out when marshalling.
     */
    public void setName(String value) {
        this.name = value;
    }

}
