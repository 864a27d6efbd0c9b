package ads;

/** Stand-in for an ad request of the ads service; it carries nothing. */
public class AdLoadRequest {
}
