/**
 * Puts every XML element mapped by this package's classes, nested ones included, in one namespace.
 */
@XmlSchema(namespace = "http://hcs.generated.sn2.lanvivan", elementFormDefault = XmlNsForm.QUALIFIED)
package lanvivan.sn2.generated.hcs;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
