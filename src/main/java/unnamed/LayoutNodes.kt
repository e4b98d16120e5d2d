/*
 * Static helpers reach Compose and emoji2 members that the file-level suppressions let this file
 * call. They give the LayoutNode behind a modifier node, the emoji metadata list parsed from a
 * font buffer, and a LayoutNode's ViewConfiguration.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package unnamed

import android.graphics.Typeface
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.flatbuffer.MetadataList
import java.nio.ByteBuffer

/** R8-merged statics: requireLayoutNode, and the emoji metadata of a font. */
object LayoutNodes {
    @JvmStatic
    fun requireLayoutNode(node: DelegatableNode): LayoutNode = node.requireLayoutNode()

    /**
     * MetadataRepo.create reads the buffer with Typeface.DEFAULT, and only its metadataList is
     * kept.
     */
    @JvmStatic
    fun emojiMetadata(font: ByteBuffer): MetadataList = MetadataRepo.create(Typeface.DEFAULT, font).metadataList
}

/** LayoutNode's viewConfiguration, internal there. */
val LayoutNode.viewConfig: ViewConfiguration get() = viewConfiguration
