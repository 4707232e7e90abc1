/*
 * Checks after startup that each command label is in the server's command map and that both
 * default files were written to plugins/RegionEdit.
 */
package org.quaveRex

import java.io.File
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RegionEditTest {
    @Test
    fun `the enabled plug-in has every command registered and its files written`() {
        // Labels carry one slash; players type a second before them.
        for (label in listOf("/pos1", "/pos2", "/set", "/replace", "/undo", "/redo", "/clearhistory", "/copy", "/paste",
            "/schematic", "/schem", "/reload")) {
            assertNotNull(TestServer.server.commandMap.getCommand(label), label)
        }
        assertTrue(File(TestServer.plugins, "RegionEdit/config.yml").isFile)
        assertTrue(File(TestServer.plugins, "RegionEdit/messages.yml").isFile)
    }
}
