/*
 * Serves as the JAXB registry for the svp package, which a JAXBContext built on this package reads
 * to find each bound class and each global element with a simple value. Class factories return new
 * instances with all fields unset. Element factories wrap one value in a JAXBElement that is named
 * by a static QName constant and typed as String, Long, Integer or BigInteger. The declared Java
 * type decides how the element's text is read and written. A Long element must fit in 64 signed
 * bits, while a BigInteger element has no bound. The only state the class holds is its immutable
 * QName constants.
 */
package lanvivan.sn2.generated.svp;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * このクラスには、lanvivan.sn2.generated.svp パッケージの Java コンテンツ・インタフェースおよび Java 要素インタフェースを生成するファクトリ・メソッドが含まれています。
 * <p>このクラス内のファクトリ・メソッドにより、スキーマ派生のクラスのインスタンスを作成する方法が提供されます。
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _SubmissionDate_QNAME = new QName("http://svp.generated.sn2.lanvivan", "SubmissionDate");
    private final static QName _TypeEn_QNAME = new QName("http://svp.generated.sn2.lanvivan", "TypeEn");
    private final static QName _ReadTimeout_QNAME = new QName("http://svp.generated.sn2.lanvivan", "ReadTimeout");
    private final static QName _FireDate_QNAME = new QName("http://svp.generated.sn2.lanvivan", "FireDate");
    private final static QName _AuthKey_QNAME = new QName("http://svp.generated.sn2.lanvivan", "Auth_Key");
    private final static QName _ID_QNAME = new QName("http://svp.generated.sn2.lanvivan", "ID");
    private final static QName _MessageID_QNAME = new QName("http://svp.generated.sn2.lanvivan", "MessageID");
    private final static QName _Session_QNAME = new QName("http://svp.generated.sn2.lanvivan", "session");
    private final static QName _EstimateDate_QNAME = new QName("http://svp.generated.sn2.lanvivan", "EstimateDate");
    private final static QName _StartDate_QNAME = new QName("http://svp.generated.sn2.lanvivan", "StartDate");
    private final static QName _TypeJa_QNAME = new QName("http://svp.generated.sn2.lanvivan", "TypeJa");
    private final static QName _Port_QNAME = new QName("http://svp.generated.sn2.lanvivan", "Port");
    private final static QName _Status_QNAME = new QName("http://svp.generated.sn2.lanvivan", "Status");
    private final static QName _Name_QNAME = new QName("http://svp.generated.sn2.lanvivan", "Name");
    private final static QName _Progress_QNAME = new QName("http://svp.generated.sn2.lanvivan", "Progress");
    private final static QName _UserName_QNAME = new QName("http://svp.generated.sn2.lanvivan", "UserName");
    private final static QName _FinishDate_QNAME = new QName("http://svp.generated.sn2.lanvivan", "FinishDate");
    private final static QName _WizardOpenDate_QNAME = new QName("http://svp.generated.sn2.lanvivan", "WizardOpenDate");
    private final static QName _IP_QNAME = new QName("http://svp.generated.sn2.lanvivan", "IP");
    private final static QName _SNID_QNAME = new QName("http://svp.generated.sn2.lanvivan", "SNID");

    /**
     * lanvivan.sn2.generated.svp パッケージを対象とする ObjectFactory クラスを作成します。
     * 
     */
    public ObjectFactory() {
    }

    /**
     * {@link Login }
     * 
     */
    public Login createLogin() {
        // Login's only field, session, takes its default element name from the field, which gives
        // it the same local name as _Session_QNAME.
        return new Login();
    }

    /**
     * {@link ResultList }
     * 
     */
    public ResultList createResultList() {
        return new ResultList();
    }

    /**
     * {@link HCSInfo }
     * 
     */
    public HCSInfo createHCSInfo() {
        // HCSInfo's four fields use the same local names and Java types as the IP, Port,
        // ReadTimeout and Auth_Key element factories below, namely String, BigInteger, BigInteger
        // and String.
        return new HCSInfo();
    }

    /**
     * {@link SnTaskInfo }
     * 
     */
    public SnTaskInfo createSnTaskInfo() {
        return new SnTaskInfo();
    }

    /**
     * {@link Task }
     * 
     */
    public Task createTask() {
        return new Task();
    }

    /**
     * {@link SnTaskInfoUserDelete }
     * 
     */
    public SnTaskInfoUserDelete createSnTaskInfoUserDelete() {
        return new SnTaskInfoUserDelete();
    }

    /**
     * {@link Request }
     * 
     */
    public Request createRequest() {
        return new Request();
    }

    /**
     * {@link APIInfo }
     * 
     */
    public APIInfo createAPIInfo() {
        return new APIInfo();
    }

    /**
     * {@link EchoCommand }
     * 
     */
    public EchoCommand createEchoCommand() {
        return new EchoCommand();
    }

    /**
     * {@link Response }
     * 
     */
    public Response createResponse() {
        return new Response();
    }

    /**
     * {@link RAIDSVPServerMessage }
     * 
     */
    public RAIDSVPServerMessage createRAIDSVPServerMessage() {
        return new RAIDSVPServerMessage();
    }

    /**
     * {@link JAXBElement }{@code <}{@link Long }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "SubmissionDate")
    public JAXBElement<Long> createSubmissionDate(Long value) {
        // Long.class is the declared type that JAXB uses to read and write the value. This
        // element's values are therefore limited to the 64-bit signed range, with
        // 9223372036854775807 at most, unlike the BigInteger elements.
        return new JAXBElement<Long>(_SubmissionDate_QNAME, Long.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "TypeEn")
    public JAXBElement<String> createTypeEn(String value) {
        return new JAXBElement<String>(_TypeEn_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "ReadTimeout")
    public JAXBElement<BigInteger> createReadTimeout(BigInteger value) {
        // BigInteger matches the type of HCSInfo.readTimeout. A caller that narrows it with
        // intValue() keeps only the low 32 bits, so 4294967297 becomes 1.
        return new JAXBElement<BigInteger>(_ReadTimeout_QNAME, BigInteger.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link Long }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "FireDate")
    public JAXBElement<Long> createFireDate(Long value) {
        return new JAXBElement<Long>(_FireDate_QNAME, Long.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "Auth_Key")
    public JAXBElement<String> createAuthKey(String value) {
        // The element keeps its underscore as Auth_Key, while the method is named createAuthKey.
        // It is the QName, not the method name, that sets the element's name in XML.
        return new JAXBElement<String>(_AuthKey_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "ID")
    public JAXBElement<String> createID(String value) {
        return new JAXBElement<String>(_ID_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "MessageID")
    public JAXBElement<String> createMessageID(String value) {
        return new JAXBElement<String>(_MessageID_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "session")
    public JAXBElement<String> createSession(String value) {
        // A null value is accepted here, and JAXBElement then reports isNil() as true.
        return new JAXBElement<String>(_Session_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link Long }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "EstimateDate")
    public JAXBElement<Long> createEstimateDate(Long value) {
        return new JAXBElement<Long>(_EstimateDate_QNAME, Long.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link Long }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "StartDate")
    public JAXBElement<Long> createStartDate(Long value) {
        return new JAXBElement<Long>(_StartDate_QNAME, Long.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "TypeJa")
    public JAXBElement<String> createTypeJa(String value) {
        return new JAXBElement<String>(_TypeJa_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "Port")
    public JAXBElement<BigInteger> createPort(BigInteger value) {
        // BigInteger puts no bound on Port, so 70000 is a valid value of this type even though it
        // exceeds 65535, the largest TCP port number. Code that opens a connection with it needs
        // its own range check.
        return new JAXBElement<BigInteger>(_Port_QNAME, BigInteger.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "Status")
    public JAXBElement<String> createStatus(String value) {
        return new JAXBElement<String>(_Status_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "Name")
    public JAXBElement<String> createName(String value) {
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "Progress")
    public JAXBElement<Integer> createProgress(Integer value) {
        // Progress is the only Integer-typed element. Its value is boxed, so a caller that unboxes
        // it must expect null when the element was created with a null value.
        return new JAXBElement<Integer>(_Progress_QNAME, Integer.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "UserName")
    public JAXBElement<String> createUserName(String value) {
        return new JAXBElement<String>(_UserName_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link Long }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "FinishDate")
    public JAXBElement<Long> createFinishDate(Long value) {
        return new JAXBElement<Long>(_FinishDate_QNAME, Long.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link Long }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "WizardOpenDate")
    public JAXBElement<Long> createWizardOpenDate(Long value) {
        return new JAXBElement<Long>(_WizardOpenDate_QNAME, Long.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "IP")
    public JAXBElement<String> createIP(String value) {
        return new JAXBElement<String>(_IP_QNAME, String.class, null, value);
    }

    /**
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://svp.generated.sn2.lanvivan", name = "SNID")
    public JAXBElement<String> createSNID(String value) {
        // Like every element factory here, this one passes null as the scope, which declares SNID
        // as a global element rather than one local to a class.
        return new JAXBElement<String>(_SNID_QNAME, String.class, null, value);
    }

}
