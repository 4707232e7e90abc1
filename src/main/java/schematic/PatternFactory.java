package schematic;

public final class PatternFactory extends FactoryBase {

    /**
     * Private constructor, so no instance can be created from outside.
     */
    private PatternFactory() {
    }
}
