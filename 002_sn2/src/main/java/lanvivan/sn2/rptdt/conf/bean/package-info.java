/**
 * Puts every element of the bound classes into one qualified XML namespace.
 */
@XmlSchema(namespace = "http://bean.conf.rptdt.sn2.lanvivan", elementFormDefault = XmlNsForm.QUALIFIED)
package lanvivan.sn2.rptdt.conf.bean;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
