/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_HIHsmSetMigrationInfoEx {

	Robj_interface_HIHsmErrorInfo getErrorInfo();

	short getSourceCu(int index);

	short getSourceLdev(int index);

	int[] getSourceLdkc();

	short getSourceLdkc(int index);

	short getTargetCu(int index);

	short getTargetLdev(int index);

	short getTargetLdkc(int index);
}
