package unnamed;

/** The composer adapter under its obfuscated name. */
public class ac0 extends Composer {
    ac0(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
