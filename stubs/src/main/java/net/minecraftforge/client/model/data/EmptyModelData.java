// Stand-in for Forge's EmptyModelData.
package net.minecraftforge.client.model.data;

public enum EmptyModelData {
  INSTANCE
}
