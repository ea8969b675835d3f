package lanvivan.sn2.kms.common.inf;

import java.util.Date;

/**
 *
 * Key Management Server(KMS) <br>
 * Encryption Service Key Information Provider for Key Informaion<br><br>
 *
 *
 */
public interface SJkmsKeyInfoInterface {

    /**
     * Function that can get UUID<br><br>
     *
     * @return UUID
     */
    public String getUUID();

    /**
     * Function that can get BackupDate<br><br>
     *
     * @return BackupDate Format : Date Class
     */
    public Date getBackupDate();

    /**
     * Function that can get BackupComment<br><br>
     *
     * @return BackupComment
     */
     public String getBackupComment();

}
