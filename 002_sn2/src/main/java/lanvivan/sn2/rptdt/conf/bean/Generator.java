/*
 * JAXB-bound generator element whose class attribute is unmarshalled straight into clazz through
 * field access; the report manager instantiates each report's generator from this class name.
 */
package lanvivan.sn2.rptdt.conf.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;generator class="..."/&gt; 要素：インスタンスを生成するクラス名を保持します。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "generator")
public class Generator {

	/**
	 * Bound to the XML attribute named class, since class cannot be a Java field name; null when
	 * the attribute is absent.
	 */
	@XmlAttribute(name = "class")
	protected String clazz;

	public String getClazz() {
		return clazz;
	}

	public void setClazz(String value) {
		this.clazz = value;
	}
}
