package unnamed;

/**
 * Encoded string constants, decoded once when the class is initialized.
 */
public class StringConstants8 {
  public static final String decodedString01;
  
  public static final String decodedString02;
  
  public static final String decodedString03;
  
  public static final String decodedString04;
  
  public static final String decodedString05;
  
  public static final String decodedString06;
  
  public static final String decodedString07;
  
  public static final String decodedString08;
  
  public static final String decodedString09;
  
  public static final String decodedString10;
  
  public static final String decodedString11;
  
  public static final String decodedString12;
  
  public static final String decodedString13;
  
  public static final String decodedString14;
  
  public static final String decodedString15;
  
  public static final String decodedString16;
  
  public static final String decodedString17;
  
  public static final String decodedString18;
  
  public static final String decodedString19;
  
  public static final String decodedString20;
  
  public static final String decodedString21;
  
  public static final String decodedString22;
  
  public static final String decodedString23;
  
  public static final String decodedString24;
  
  public static final String decodedString25;
  
  public static final String decodedString26;
  
  public static final String decodedString27;
  
  public static final String decodedString28;
  
  public static final String decodedString29;
  
  public static final String decodedString30;
  
  public static final String decodedString31;
  
  public static final String decodedString32;
  
  public static final String decodedString33;
  
  public static final String decodedString34;
  
  public static final String decodedString35;
  
  public static final String decodedString36;
  
  public static final String decodedString37;
  
  public static final String decodedString38;
  
  public static final String decodedString39;
  
  public static final String decodedString40;
  
  public static final String decodedString41;
  
  public static final String decodedString42;
  
  public static final String decodedString43;
  
  public static final String decodedString44;
  
  public static final String decodedString45;
  
  public static final String decodedString46;
  
  public static final String decodedString47;
  
  public static final String decodedString48;
  
  public static final String decodedString49;
  
  public static final String decodedString50;
  
  public static final String decodedString51;
  
  public static String decodedString52;
  
  public static String decodedString53;
  
  public static String decodedString54;
  
  public static String decodedString55;
  
  public static String decodedString56;
  
  public static String decodedString57;
  
  public static String decodedString58;
  
  public static String decodedString59;
  
  public static String decodedString60;
  
  public static String decodedString61;
  
  public static String decodedString62;
  
  static {
    decodedString01 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString02 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString03 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString04 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString05 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString06 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString07 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString08 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString09 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString11 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString13 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString14 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString15 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString17 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString18 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString19 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString20 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString21 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString22 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString23 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString24 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString25 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString26 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString27 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString28 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString29 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString30 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString31 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString32 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString33 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString34 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString35 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString36 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString37 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString38 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString39 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString40 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString41 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString42 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString43 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString44 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString45 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString46 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString47 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString48 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString49 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString50 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString51 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString52 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString53 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString54 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString55 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString56 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString57 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString58 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString59 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString60 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString61 = StringDecoder.decode(new byte[] {}, new byte[] {});
    decodedString62 = StringDecoder.decode(new byte[] {}, new byte[] {});
  }
  
  public interface DecodedKeys {
    String decodedStringA = StringDecoder.decode(new byte[] {}, new byte[] {});
    
    String decodedStringB = StringDecoder.decode(new byte[] {}, new byte[] {});
  }
}
