/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.MAILToMailAddrData;
import lanvivan.serverux.dataimpl.MAILgetMailEnvInfo;
import lanvivan.serverux.dataimpl.MAILgetMailEnvInfo_OUT;
import lanvivan.serverux.dataimpl.SetMAILEnvInfo;
import lanvivan.serverux.dataimpl.SetMAILFuncEnable;

/**
 * The e-mail notice settings the service processor holds for its alerts: whether mail is sent, the mail server
 * (its address type and address), SMTP authentication (on/off, account, password), the sender and reply-to
 * addresses and up to {@link #ADDRESSES} destination addresses with their attribute. Nothing is set until set:
 * mail off, no server, no authentication, empty addresses, no destination. The mail environment
 * ({@link SetMAILEnvInfo}) and the on/off switch ({@link SetMAILFuncEnable}) are set apart, each whole.
 */
final class MailSettings {

    /** Most destination addresses (the program's add-address dialog allows as many). */
    static final int ADDRESSES = 32;

    static final class Destination {
        final String address;
        final byte attribute;

        Destination(String address, byte attribute) {
            this.address = address;
            this.attribute = attribute;
        }
    }

    byte enabled;
    byte serverType;
    String server = "";
    byte smtpAuth;
    String account = "";
    String password = "";
    String from = "";
    String replyTo = "";
    final List<Destination> destinations = new ArrayList<Destination>();

    /** The settings as they are read ({@code MAILgetMailEnvInfo_IN}). */
    MAILgetMailEnvInfo_OUT read() {
        MAILgetMailEnvInfo d = new MAILgetMailEnvInfo();
        d.byMailEnable = enabled;
        d.byMailServerType = serverType;
        d.strServerAddr = server;
        d.bySMTPAuthEnable = smtpAuth;
        d.strAccount = account;
        d.strPassword = password;
        d.strFromMailAddr = from;
        d.strReturnMailAddr = replyTo;
        d.sToMailAddrNum = (short) destinations.size();
        d.sToMailAddrNumMax = ADDRESSES;
        d.objToMailAddr = new MAILToMailAddrData[ADDRESSES];
        for (int i = 0; i < ADDRESSES; i++) {
            d.objToMailAddr[i] = new MAILToMailAddrData();
            d.objToMailAddr[i].strToMailAddr = i < destinations.size() ? destinations.get(i).address : "";
            d.objToMailAddr[i].byToAttr = i < destinations.size() ? destinations.get(i).attribute : 0;
        }
        return Rec.make(MAILgetMailEnvInfo_OUT.class, "dataObject", d);
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    /**
     * Carries out a mail environment setting: the first {@code SToMailAddrNum} destinations of its table. More
     * destinations than the storage system holds, or than the table carries, are refused and change nothing.
     */
    void apply(SetMAILEnvInfo s) throws RmiException {
        if (s == null) {
            throw Reads.invalid("no mail setting");
        }
        int count = Rec.getInt(s, "SToMailAddrNum");
        MAILToMailAddrData[] table = (MAILToMailAddrData[]) Rec.get(s, "objToMailAddr");
        int held = table == null ? 0 : table.length;
        if (count < 0 || count > ADDRESSES || count > held) {
            throw Reads.invalid(count + " mail destinations (at most " + Math.min(ADDRESSES, held) + ")");
        }
        List<Destination> list = new ArrayList<Destination>();
        for (int i = 0; i < count; i++) {
            if (table[i] == null || table[i].strToMailAddr == null || table[i].strToMailAddr.isEmpty()) {
                throw Reads.invalid("mail destination " + i + " without an address");
            }
            list.add(new Destination(table[i].strToMailAddr, table[i].byToAttr));
        }
        serverType = ((Number) Rec.get(s, "byMailServerType")).byteValue();
        server = text(Rec.get(s, "strServerAddr"));
        smtpAuth = ((Number) Rec.get(s, "bySMTPAuthEnable")).byteValue();
        account = text(Rec.get(s, "strAccount"));
        password = text(Rec.get(s, "strPassword"));
        from = text(Rec.get(s, "strFromMailAddr"));
        replyTo = text(Rec.get(s, "strReturnMailAddr"));
        destinations.clear();
        destinations.addAll(list);
    }

    /** Switches mail notice on or off. */
    void apply(SetMAILFuncEnable s) throws RmiException {
        if (s == null) {
            throw Reads.invalid("no mail switch setting");
        }
        enabled = ((Number) Rec.get(s, "byMailFuncEnable")).byteValue();
    }
}
