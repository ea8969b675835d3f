/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.SetPPKeyDetail;

/**
 * The program-product key information setting ({@code SetPPKeyDetail}) of Remove Licenses: each program product
 * marked for update that is reported installed and set not installed leaves the installed ones (the licence list
 * and the program's licence checks no longer find it). Any other product marked (one not reported installed, or
 * set to another status) is answered with the message code of a key that is not valid, and nothing changes: no
 * setting makes a product installed or enabled.
 */
final class LicenseWrites {

    private final DeviceConfig config;

    LicenseWrites(DeviceConfig config) {
        this.config = config;
    }

    void register(Map<String, Writes.Write> writes) {
        writes.put("SetPPKeyDetail", this::setKeyDetail);
    }

    private PPKretFile setKeyDetail(Object in) {
        SetPPKeyDetail set = (SetPPKeyDetail) in;
        PPKget1PPInfo[] pps = Arrays.copyOf(set.ppkget1ppinfo, set.nNumOf1PPInfo);
        List<String> removed = new ArrayList<String>();
        boolean refused = false;
        for (PPKget1PPInfo pp : pps) {
            if (pp.nUpdate != 1) {
                continue;
            }
            if (config.installedProgramProducts.contains(pp.getPPID())
                    && pp.getStatus() == SystemReads.PP_STATUS_NOT_INSTALLED) {
                removed.add(pp.getPPID());
            } else {
                pp.nErrCode = SystemReads.ERR_KEY_NOT_VALID;
                refused = true;
            }
        }
        PPKretFile ret = new PPKretFile();
        if (refused) {
            ret.ppkgetdetail = Rec.make(PPKgetKeyDetail.class, "PPKget1PPInfo", pps);
            return ret;
        }
        config.installedProgramProducts.removeAll(removed);
        config.touch(Versions.LICENSE);
        ret.ppkgetdetail = new SystemReads(config).keyDetail();
        return ret;
    }
}
