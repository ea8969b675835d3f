/**
 * Places every element of this package in one namespace and requires child elements to be
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://controller.launch.generated.sn2.lanvivan", elementFormDefault = XmlNsForm.QUALIFIED)
package lanvivan.sn2.generated.launch.controller;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
