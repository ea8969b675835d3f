package lanvivan.sn2.controller.com;

import java.util.BitSet;

/**
 * Used to tell which resource groups a lock covers, one bit per group id.
 */
public interface SJctrDkcLockInterface {
    // resource group id
    int RGID_MISC = 0; // resource group id of Miscellaneous

    // set of resource lock key(resource groups)
    BitSet getResourceGroupIdSet();
}
