package lanvivan.sn2.rptdt.conf.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Javaクラス report complex typeの宣言
 * 
 * <p>
 * このクラスに含まれる予定されているコンテンツを指定するスキーマ・フラグ​​メントを次に示します。
 * 
 * <pre>
 * &lt;complexType name="report">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://bean.conf.rptdt.sn2.lanvivan}ref-csv-list"/>
 *         &lt;element ref="{http://bean.conf.rptdt.sn2.lanvivan}generator"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "refCsvList", "generator" })
@XmlRootElement(name = "report")
public class Report {

	// The propOrder on the class fixes ref-csv-list before generator when marshalling; changing
	// the field order alone does not change the XML order.
	@XmlElement(name = "ref-csv-list", required = true)
	protected RefCsvList refCsvList;

	@XmlElement(required = true)
	protected Generator generator;

	// A missing name attribute leaves this null.
	@XmlAttribute(name = "name")
	protected String name;

	/**
	 * refCsvListプロパティの値を取得します。
	 * 
	 * @return possible object is {@link RefCsvList }
	 * 
	 */
	public RefCsvList getRefCsvList() {
		return refCsvList;
	}

	/**
	 * refCsvListプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link RefCsvList }
	 * 
	 */
	public void setRefCsvList(RefCsvList value) {
		this.refCsvList = value;
	}

	/**
	 * generatorプロパティの値を取得します。
	 * 
	 * @return possible object is {@link Generator }
	 * 
	 */
	public Generator getGenerator() {
		return generator;
	}

	/**
	 * generatorプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link Generator }
	 * 
	 */
	public void setGenerator(Generator value) {
		this.generator = value;
	}

	/**
	 * nameプロパティの値を取得します。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * nameプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

}
