package f2;

/** Stand-in for the consent service's request parameters; the stand-in needs none of them. */
public class j_2 {
}
