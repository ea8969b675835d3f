/*
 * Acts as the JAXB registry for the controller package, which JAXB reads to learn how to build
 * each bound class and which global string elements exist. The no-argument create methods only
 * call the matching constructors. An object they return starts with every field null, and its
 * list, where it has one, is created by the getter on first call. The four element methods wrap a
 * string in a JAXBElement named by a static QName constant, so that a bare string can be
 * marshalled as a named element.
 */
package lanvivan.sn2.generated.launch.controller;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

/**
 * このクラスには、lanvivan.sn2.generated.launch.controller パッケージの Java コンテンツ・インタフェースおよび Java 要素インタフェースを生成するファクトリ・メソッドが含まれています。
 * <p>このクラス内のファクトリ・メソッドにより、スキーマ派生のクラスのインスタンスを作成する方法が提供されます。
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _BaseURL_QNAME = new QName("http://controller.launch.generated.sn2.lanvivan", "base_URL");
    private final static QName _DisplayID_QNAME = new QName("http://controller.launch.generated.sn2.lanvivan", "display_ID");
    private final static QName _ApplicationMenu_QNAME = new QName("http://controller.launch.generated.sn2.lanvivan", "application_menu");
    private final static QName _RelativeURL_QNAME = new QName("http://controller.launch.generated.sn2.lanvivan", "relative_URL");

    /**
     * lanvivan.sn2.generated.launch.controller パッケージを対象とする ObjectFactory クラスを作成します。
     * 
     */
    public ObjectFactory() {
    }

    /**
     * {@link ApplicationType }
     * 
     */
    public ApplicationType createApplicationType() {
        return new ApplicationType();
    }

    /**
     * {@link DisplayIDs }
     * 
     */
    public DisplayIDs createDisplayIDs() {
        return new DisplayIDs();
    }

    /**
     * {@link ExternalApplication }
     * 
     */
    public ExternalApplication createExternalApplication() {
        return new ExternalApplication();
    }

    /**
     * {@link ApplicationTypeLink }
     * 
     */
    public ApplicationTypeLink createApplicationTypeLink() {
        // ApplicationTypeLink is registered here like the other classes so that JAXB can bind it
        // where it appears as the application_type_link field of ExternalApplication.
        return new ApplicationTypeLink();
    }

    /**
     * {@link ApplicationDefinition }
     * 
     */
    public ApplicationDefinition createApplicationDefinition() {
        return new ApplicationDefinition();
    }

    /**
     * {@link ApplicationProfile }
     * 
     */
    public ApplicationProfile createApplicationProfile() {
        return new ApplicationProfile();
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://controller.launch.generated.sn2.lanvivan", name = "base_URL")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public JAXBElement<String> createBaseURL(String value) {
        // The null scope marks base_URL as a global element. The adapter on this method collapses
        // whitespace on unmarshal, so the text "  a   b " is read as "a b".
        return new JAXBElement<String>(_BaseURL_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://controller.launch.generated.sn2.lanvivan", name = "display_ID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public JAXBElement<String> createDisplayID(String value) {
        return new JAXBElement<String>(_DisplayID_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://controller.launch.generated.sn2.lanvivan", name = "application_menu")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public JAXBElement<String> createApplicationMenu(String value) {
        return new JAXBElement<String>(_ApplicationMenu_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://controller.launch.generated.sn2.lanvivan", name = "relative_URL")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public JAXBElement<String> createRelativeURL(String value) {
        return new JAXBElement<String>(_RelativeURL_QNAME, String.class, null, value);
    }

}
