// Stand-in for Forge (host).
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key extends InputEvent {
        /**
         * Holds only the key code, while Forge's event also gives scan code, action and modifiers.
         */
        public final int key;

        public Key(int key) {
            this.key = key;
        }
    }
}
