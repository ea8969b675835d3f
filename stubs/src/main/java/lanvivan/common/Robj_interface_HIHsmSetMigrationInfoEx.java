/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_HIHsmSetMigrationInfoEx {

	lanvivan.common.Robj_interface_HIHsmErrorInfo getErrorInfo();

	short getSourceCu(int arg0);

	short getSourceLdev(int arg0);

	int[] getSourceLdkc();

	short getSourceLdkc(int arg0);

	short getTargetCu(int arg0);

	short getTargetLdev(int arg0);

	short getTargetLdkc(int arg0);
}
