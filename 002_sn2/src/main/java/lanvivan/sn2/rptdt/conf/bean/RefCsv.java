/*
 * JAXB-bound ref-csv element naming one CSV that a report depends on; the report manager skips the
 * report when any named CSV is not marked usable.
 */
package lanvivan.sn2.rptdt.conf.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;ref-csv name="..."/&gt; 要素：レポートが参照するCSVファイル名を保持します。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ref-csv")
public class RefCsv {

	/**
	 * Must equal a configured csv name exactly, since the usability lookup is a plain map get.
	 */
	@XmlAttribute(name = "name")
	protected String name;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}
}
