package lanvivan.sn2.generated.launch.controller;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Javaクラス : anonymous complex type</p>
 * 
 * <p>スキーマ・フラグメントを参照して、このクラスに含まれる予期されるコンテンツを指定します。</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://controller.launch.generated.sn2.lanvivan}application_type" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "applicationType"
})
@XmlRootElement(name = "application_profile")
public class ApplicationProfile {

    // At least one application_type is required by the schema. An unvalidated unmarshal can still
    // leave the list empty.
    @XmlElement(name = "application_type", required = true)
    protected List<ApplicationType> applicationType;

    /**
     * Gets the value of the applicationType property.
     * 
     * &lt;p>JavaBeanプロパティの、このgetter メソッドは、List のタイプであることに、注意します。よって、このプロパティが存在しないインバウンド JAXB メッセージからオブジェクトが構築されるとき、JAXB プロバイダの呼出しによって、存在しないプロパティに対して新しい List のインスタンスが割り当てられるので、get メソッドを直接使用して結果を確定させません。これにより、JAXB プロバイダ上で、プロパティを入力できるようになり、null のチェックが不要になります。メッセージにプロパティが存在した場合にのみ設定されます。
     * &lt;p>
     * 例えば、次のように実行できます。
     * &lt;pre>
     * getApplicationType().add(newItem);
     * &lt;/pre>
     * 
     * 
     * &lt;p>このプロパティのオブジェクトは、以下のJavaタイプです:
     * {@link ApplicationType }
     * 
     * 
     * @return
     *     The value of the applicationType property.
     */
    public List<ApplicationType> getApplicationType() {
        // The list is created on first access, so the result is never null and can be filled
        // directly.
        if (applicationType == null) {
            applicationType = new ArrayList<ApplicationType>();
        }
        // Changes to the returned list are written straight back into this object.
        return this.applicationType;
    }

}
