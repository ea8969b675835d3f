/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.IPSIPDataClass;
import lanvivan.serverux.dataimpl.IPSgetCommunityDataClass;
import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.IPSsetCommunityDataClass;
import lanvivan.serverux.dataimpl.IPSystemInfoClass;
import lanvivan.serverux.dataimpl.SetIPSecurityInfoEx;

/**
 * The SNMP agent settings the service processor holds for its alerts: the extension SNMP flag, the system group
 * information (name, contact, location), the managers allowed to ask it (by address, with their IP version) and
 * the trap destinations by community. Nothing is set until set: flag 0, empty texts, no manager, no community.
 * A setting ({@link SetIPSecurityInfoEx}) gives them all whole.
 */
final class SnmpSettings {

    static final class Address {
        final String address;
        final int ipVersion;

        Address(String address, int ipVersion) {
            this.address = address;
            this.ipVersion = ipVersion;
        }
    }

    int permissionFlag;
    String name = "";
    String contact = "";
    String location = "";
    final List<Address> managers = new ArrayList<Address>();
    /** trap destinations by community name, in the order set */
    final Map<String, List<Address>> communities = new LinkedHashMap<String, List<Address>>();

    private static IPSIPDataClass[] addresses(List<Address> list) {
        IPSIPDataClass[] out = new IPSIPDataClass[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = new IPSIPDataClass();
            out[i].strIPAddress = list.get(i).address;
            out[i].iIpVr = list.get(i).ipVersion;
        }
        return out;
    }

    private static List<Address> addresses(IPSIPDataClass[] in, String what) throws RmiException {
        List<Address> out = new ArrayList<Address>();
        for (IPSIPDataClass a : in == null ? new IPSIPDataClass[0] : in) {
            if (a == null || a.strIPAddress == null || a.strIPAddress.isEmpty()) {
                throw Reads.invalid(what + " without an address");
            }
            out.add(new Address(a.strIPAddress, a.iIpVr));
        }
        return out;
    }

    /** The settings as they are read ({@code getIPSecurityInfoEx}). */
    IPSgetIPSecurityInfoEx read() {
        IPSgetIPSecurityInfoEx d = new IPSgetIPSecurityInfoEx();
        d.nPermissionFlag = permissionFlag;
        d.SystemInfoclass = new IPSystemInfoClass();
        d.SystemInfoclass.szName = name;
        d.SystemInfoclass.szContact = contact;
        d.SystemInfoclass.szLocation = location;
        d.managerIPClass = addresses(managers);
        d.communityDataClass = new IPSgetCommunityDataClass[communities.size()];
        int i = 0;
        for (Map.Entry<String, List<Address>> e : communities.entrySet()) {
            IPSgetCommunityDataClass c = new IPSgetCommunityDataClass();
            c.strCommunityName = e.getKey();
            c.communityIPClass = addresses(e.getValue());
            d.communityDataClass[i++] = c;
        }
        return d;
    }

    /**
     * Carries out a setting: all items whole. A manager or trap destination without an address, or a community
     * without a name, is refused and changes nothing.
     */
    void apply(SetIPSecurityInfoEx s) throws RmiException {
        if (s == null) {
            throw Reads.invalid("no SNMP setting");
        }
        List<Address> newManagers = addresses(s.managerIPClass, "SNMP manager");
        Map<String, List<Address>> newCommunities = new LinkedHashMap<String, List<Address>>();
        for (IPSsetCommunityDataClass c : s.ipsSetCommunity == null ? new IPSsetCommunityDataClass[0] : s.ipsSetCommunity) {
            if (c == null || c.strCommunityName == null || c.strCommunityName.isEmpty()) {
                throw Reads.invalid("SNMP community without a name");
            }
            newCommunities.put(c.strCommunityName, addresses(c.communityIPClass, "SNMP trap destination"));
        }
        IPSystemInfoClass sys = s.SystemInfoclass;
        permissionFlag = s.nPermissionFlag;
        name = sys == null || sys.szName == null ? "" : sys.szName;
        contact = sys == null || sys.szContact == null ? "" : sys.szContact;
        location = sys == null || sys.szLocation == null ? "" : sys.szLocation;
        managers.clear();
        managers.addAll(newManagers);
        communities.clear();
        communities.putAll(newCommunities);
    }
}
