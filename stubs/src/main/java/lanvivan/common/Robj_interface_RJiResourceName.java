/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_RJiResourceName extends java.io.Serializable {

	String getName();

	int getNumber();

	void setName(String name);

	void setNumber(int number);

	void setType(int type);
}
