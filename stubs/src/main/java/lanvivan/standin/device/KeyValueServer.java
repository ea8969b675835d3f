/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;

/**
 * The device's key-value entry point: requests by function id, answered from the configuration.
 * Every answer carries "ErrorInfo" ("ErrorCode" 0 on success; else the code and "MessageId").
 * Function ids nobody sends are refused at {@link #newRequest}.
 */
final class KeyValueServer implements SanRemote {

    /** Error code: the request names something the configuration doesn't hold, or breaks a rule. */
    static final int ERR_REJECTED = 1;
    /** Error code: wrong user name or password. */
    static final int ERR_AUTHENTICATION = 2;
    /** Error code: the resources are locked by someone else. */
    static final int ERR_LOCKED = 3;

    /** One function: reads the request, fills the response, or throws {@link Refusal}. */
    interface Function {
        void run(SanData generalParam, SanRequest req, SanResponse res) throws SanDataException, Refusal;
    }

    /** The device refuses the request: error code and message id of "ErrorInfo". */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final DeviceConfig config;
    private final ControlServer control;
    private final Map<String, Function> functions = new HashMap<String, Function>();

    KeyValueServer(DeviceConfig config, ControlServer control) {
        this.config = config;
        this.control = control;
        functions.put("SANreadStorageManagementServer", (g, q, r) -> {
            r.putString("RmiControlObjBindName", StandInDevice.CONTROL_BIND_NAME);
        });
        functions.put("SANauthenticateStorageUser", (g, q, r) -> {
            authenticate(g, q, r);
            config.audit(1, q.getString("UserName"), "sign on");
        });
        functions.put("SANreadStorageSystemInfo", this::readStorageSystemInfo);
        functions.put("SANreadOperationLockStatus", (g, q, r) -> control.locks().readStatus(r));
        KeyValuePorts.register(functions, config);
        KeyValueVolumes.register(functions, config);
        KeyValueIscsi.register(functions, config);
        KeyValueVolumeSettings.register(functions, config);
        KeyValueAccounts.register(functions, config);
        KeyValueCopyReads.register(functions, config);
        KeyValuePortSettings.register(functions, config);
        RelocationLogs.register(functions, config);
        config.remoteSettings.registerKeyValue(functions, config);
        config.volumeSettings.registerKeyValue(functions, config);
        PoolSettingWrites.registerKeyValue(functions, config);
    }

    public SanData newData(String name) {
        return new SanData(name);
    }

    public SanRequest newRequest(SanData generalParam, String functionId) throws SanRmiException {
        if (functionId == null || !functions.containsKey(functionId)) {
            throw new SanRmiException(1, "Unknown function id : " + functionId);
        }
        return new SanRequest(functionId);
    }

    public SanResponse invoke(SanData generalParam, SanRequest request) throws SanRmiException {
        String id = request == null ? null : request.getFunctionId();
        Function f = id == null ? null : functions.get(id);
        if (f == null) {
            throw new SanRmiException(1, "Unknown function id : " + id);
        }
        SanResponse res = new SanResponse(id);
        try {
            synchronized (config) {
                // a request sent under a lock needs the lock to be held
                if (generalParam != null && generalParam.containsKey("ResourceLockID")
                        && !control.locks().holds(generalParam.getLong("ResourceLockID"))) {
                    throw new Refusal(ERR_LOCKED, "the lock " + generalParam.getLong("ResourceLockID") + " is not held");
                }
                f.run(generalParam, request, res);
                // a request sent under a lock is a setting
                if (generalParam != null && generalParam.containsKey("ResourceLockID")) {
                    config.audit(0, control.locks().user(generalParam.getLong("ResourceLockID")), id);
                }
            }
            // a function whose elements partly failed has set the answer's "ErrorInfo" itself
            if (!res.containsKey(SanResponse.ERROR_INFO)) {
                error(res, 0, 0);
            }
        } catch (Refusal e) {
            res = new SanResponse(id);
            try {
                error(res, e.code, e.code);
                res.getObj(SanResponse.ERROR_INFO).putString("Message", e.getMessage());
            } catch (SanDataException e2) {
                throw new SanRmiException(1, e2.toString(), e2);
            }
        } catch (SanDataException e) {
            // a request without the members its function needs
            res = new SanResponse(id);
            try {
                error(res, ERR_REJECTED, 1);
                res.getObj(SanResponse.ERROR_INFO).putString("Message", e.getMessage());
            } catch (SanDataException e2) {
                throw new SanRmiException(1, e2.toString(), e2);
            }
        } catch (RuntimeException e) {
            throw new SanRmiException(1, "Internal error of " + id + ": " + e, e);
        }
        return res;
    }

    private static void error(SanResponse res, int code, int message) throws SanDataException {
        SanObject info = res.newObj(SanResponse.ERROR_INFO);
        info.putInt(SanResponse.ERROR_CODE, code);
        info.putIntArray("MessageId", new int[] { code == 0 ? 0 : 1, message });
    }

    /** The key-value id of an LDEV: LDKC 0, CU, LDEV number. */
    static int[] ldevId(int id) {
        return new int[] { 0, id / DeviceConfig.LDEV_PER_CU, id % DeviceConfig.LDEV_PER_CU };
    }

    /** The LDEV a key-value id ([LDKC,] CU, LDEV number) names. */
    static int ldevId(int[] id) {
        return id[id.length - 2] * DeviceConfig.LDEV_PER_CU + id[id.length - 1];
    }

    // ------------------------------------------------------------------ system

    private void authenticate(SanData g, SanRequest req, SanResponse res) throws SanDataException, Refusal {
        DeviceConfig.User user = config.users.get(req.getString("UserName"));
        if (user == null && SvpAccountFiles.signsOn(req.getString("UserName"), req.getString("Password"))) {
            try {
                SvpAccountFiles.accountInfo(req.getString("UserName"), res.newObj("AccountInfo"), config.resourceGroups.keySet());
                return;
            } catch (Exception e) {
                throw new Refusal(ERR_AUTHENTICATION, "account files unreadable: " + e);
            }
        }
        if (user == null || !user.enabled || !user.password.equals(req.getString("Password"))) {
            throw new Refusal(ERR_AUTHENTICATION, "authentication failed");
        }
        BitSet roles = new BitSet();
        BitSet rsgs = new BitSet();
        boolean all = false;
        for (Integer gid : user.groups) {
            DeviceConfig.UserGroup ug = config.userGroups.get(gid);
            if (ug == null) {
                continue;
            }
            for (Integer r : ug.roles) {
                DeviceConfig.Role x = config.roles.get(r);
                for (Integer b : x == null ? new ArrayList<Integer>() : x.bits) {
                    roles.set(b);
                }
            }
            for (Integer r : ug.resourceGroups) {
                rsgs.set(r);
            }
            all |= ug.allResourceGroups;
        }
        if (all) {
            for (Integer id : config.resourceGroups.keySet()) {
                rsgs.set(id);
            }
        }
        SanObject info = res.newObj("AccountInfo");
        info.putString("UserName", user.name);
        info.putBitSet("AuthBitmap", roles);
        info.putBitSet("ResourceGroupBitmap", rsgs);
        info.putBoolean("AllResourceGroup", all);
    }

    private void readStorageSystemInfo(SanData g, SanRequest req, SanResponse res) throws SanDataException {
        res.putInt("SerialNumber", config.serial);
        res.putString("Model", config.model);
        res.putString("Vendor", config.vendor);
        res.putString("Name", config.systemName);
        res.putString("MicroVersion", config.microcode);
    }
}
