package ads;

/** Stand-in for the ads service's request builder. */
public class AdLoadRequestBuilder {
    public AdLoadRequest build() {
        return new AdLoadRequest();
    }
}
