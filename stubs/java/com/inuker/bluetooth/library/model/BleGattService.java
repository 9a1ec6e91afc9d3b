// Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), a BLE device library
// no registry serves. The skin analyzer it talks to is a device that cannot be had here: one service of a connected device.
package com.inuker.bluetooth.library.model;

import java.util.List;
import java.util.UUID;

public class BleGattService {
    private final UUID uuid;
    private final List<BleGattCharacter> characters;

    public BleGattService(UUID uuid, List<BleGattCharacter> characters) {
        this.uuid = uuid;
        this.characters = characters;
    }

    public UUID getUUID() {
        return uuid;
    }

    public List<BleGattCharacter> getCharacters() {
        return characters;
    }
}
