package unnamed;

import lombok.Data;

@Data
public class AccountRecord {
    private String apiKey;
    private String token;
    private String region;
    private String password;
    private String endpoint;
    private String userName;

}
