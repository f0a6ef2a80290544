/*
 * Injected at the end of class_746 tickRiding, this reads five boolean fields of the client
 * player's field_3913 on each call and packs them into bits 0 to 4. When any bit is set and the
 * vehicle from method_5854 is a RocketShip, it sends the mask to the server on the
 * agape_space:rocketship_input_packet channel.
 */
package agap.main.mixin;

import agap.main.AgapeModClient;
import agap.main.RocketShip;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.network.ClientSidePacketRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class RocketControllerMixin {
    
	@Inject(at = @At("TAIL"), method = "tickRiding")
	private void onTickRiding(CallbackInfo info) {
		
		// Reads the player held by AgapeModClient.client rather than this mixin instance.
		class_746 player = AgapeModClient.client.field_1724;
		int keys = 0;
		
		// pack the pressed movement inputs into a bit mask
		if (player.field_3913.field_3904) {
			keys |= (1 << 0);
		}

		if (player.field_3913.field_3910) {
			keys |= (1 << 1);
		}

		if (player.field_3913.field_3909) {
			keys |= (1 << 2);
		}

		if (player.field_3913.field_3908) {
			keys |= (1 << 3);
		}

		if (player.field_3913.field_3906) {
			keys |= (1 << 4);
		}
		
		// Nothing is sent while every flag is clear, so packets go out only while an input is
		// held; for example, bits 0 and 2 give keys = 5.
		if( keys > 0 && player.method_5854() instanceof RocketShip ) {
			send_packet(1,keys,"rocketship_input_packet");
		}
		
	}
	
	/**
	 * The payload is two ints: key, which is always 1 here, then the bit mask, and a reader has to
	 * take them in that order.
	 */
	private void send_packet( int key, int data, String name) {
		class_2540 buf = new class_2540(Unpooled.buffer());
		buf.writeInt(key);
		buf.writeInt(data);
		ClientSidePacketRegistry.INSTANCE.sendToServer(new class_2960("agape_space", name), buf);
	}

}
