package lanvivan.sn2.rptdt.conf.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Javaクラス generate-report complex typeの宣言
 * 
 * <p>
 * このクラスに含まれる予定されているコンテンツを指定するスキーマ・フラグ​​メントを次に示します。
 * 
 * <pre>
 * &lt;complexType name="generate-report">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="doFlg" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "generate-report")
public class GenerateReport {

	@XmlAttribute(name = "name")
	protected String name;

	/**
	 * Kept as a raw string; this class does no parsing or checking of its value.
	 */
	@XmlAttribute(name = "doFlg")
	protected String doFlg;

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

	/**
	 * doFlgプロパティの値を取得します。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDoFlg() {
		return doFlg;
	}

	/**
	 * doFlgプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDoFlg(String value) {
		this.doFlg = value;
	}

}
