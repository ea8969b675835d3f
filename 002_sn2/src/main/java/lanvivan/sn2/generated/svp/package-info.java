/**
 * Places every class in this package under one XML namespace, and qualified form makes child
 * elements carry that namespace too.
 */
@XmlSchema(namespace = "http://svp.generated.sn2.lanvivan", elementFormDefault = XmlNsForm.QUALIFIED)
package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
