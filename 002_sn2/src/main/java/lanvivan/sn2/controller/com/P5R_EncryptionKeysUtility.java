package lanvivan.sn2.controller.com; public final class P5R_EncryptionKeysUtility { }
