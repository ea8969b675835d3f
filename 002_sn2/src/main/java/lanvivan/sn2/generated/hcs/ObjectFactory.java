package lanvivan.sn2.generated.hcs;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the lanvivan.sn2.generated.hcs package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: lanvivan.sn2.generated.hcs
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link APIInfo }
     * 
     */
    public APIInfo createAPIInfo() {
        // Each factory method returns a new empty instance, with every field null and every list
        // not yet created.
        return new APIInfo();
    }

    /**
     * Create an instance of {@link HiCommandServerMessage }
     * 
     */
    public HiCommandServerMessage createHiCommandServerMessage() {
        return new HiCommandServerMessage();
    }

    /**
     * Create an instance of {@link Request }
     * 
     */
    public Request createRequest() {
        return new Request();
    }

    /**
     * Create an instance of {@link SecurityAdmin }
     * 
     */
    public SecurityAdmin createSecurityAdmin() {
        return new SecurityAdmin();
    }

    /**
     * Create an instance of {@link Get }
     * 
     */
    public Get createGet() {
        return new Get();
    }

    /**
     * Create an instance of {@link AclUser }
     * 
     */
    public AclUser createAclUser() {
        return new AclUser();
    }

    /**
     * Create an instance of {@link AclResourceGroup }
     * 
     */
    public AclResourceGroup createAclResourceGroup() {
        return new AclResourceGroup();
    }

    /**
     * Create an instance of {@link AclPermission }
     * 
     */
    public AclPermission createAclPermission() {
        return new AclPermission();
    }

    /**
     * Create an instance of {@link Delete }
     * 
     */
    public Delete createDelete() {
        return new Delete();
    }

    /**
     * Create an instance of {@link Response }
     * 
     */
    public Response createResponse() {
        return new Response();
    }

    /**
     * Create an instance of {@link EchoCommand }
     * 
     */
    public EchoCommand createEchoCommand() {
        return new EchoCommand();
    }

    /**
     * Create an instance of {@link ResultList }
     * 
     */
    public ResultList createResultList() {
        // The JAXB context finds the bound classes through this @XmlRegistry class, so a new bound
        // class needs a create method added here.
        return new ResultList();
    }

}
